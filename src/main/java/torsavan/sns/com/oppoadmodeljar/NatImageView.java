/*
 * Shows a remote picture: setImageURL hands the address to Picasso, which fetches and decodes it
 * off the main thread and fills this view when it arrives.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * An ImageView that loads its picture from a URL.
 */
public class NatImageView extends ImageView {
    public NatImageView(Context context) {
        super(context);
    }

    public void setImageURL(String url) {
        Picasso.with(getContext()).load(url).into(this);
    }
}

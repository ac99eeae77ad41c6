/*
 * Reports one ad's life in order: ready, shown, clicked, closed, or a failure with its message.
 */
package torsavan.sns.com.oppoadmodeljar;

/**
 * The callbacks NativeOppoScreen makes; the game implements it and hands it in.
 */
public interface AdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(String msg);
}

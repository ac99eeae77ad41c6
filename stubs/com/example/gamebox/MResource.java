// Stand-in for the game-box SDK's resource lookup (the SDK is not served): looks a resource id up by
// type and name in the context's package.
package com.example.gamebox;

import android.content.Context;

public class MResource {
    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}

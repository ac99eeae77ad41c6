// Stand-in for the runtime of the tool that hides the code's strings: it hands its argument back
// unchanged and decodes nothing.
package com.cynos.sdk.boot;

public class StringFog {
    public static String decode(String data) {
        return data;
    }
}

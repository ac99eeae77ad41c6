// Stand-in for the game-box SDK's callback (the SDK is not served).
package com.example.gamebox;

public interface GameCallBack {
    void gameCallBack();
}

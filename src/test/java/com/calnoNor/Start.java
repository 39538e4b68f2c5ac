/*
 * Robolectric test that starts the loopback game server, builds and sets up MainActivity, then
 * walks its decor view tree depth first and prints the text of every shown, non-empty TextView.
 */
package com.calnoNor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnoNor.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        GameServer.start();
        print(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
            System.out.println(((TextView) view).getText());
        // The loop condition also tests for ViewGroup, so a leaf view simply ends after the text
        // check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}

package com.mivorio.dev87726.app504960;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: builds Main in Robolectric at phone size, prints the titles it lists
 * and writes a picture of its window to target/main.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Main main = Robolectric.setupActivity(Main.class);
        ListAdapter items = main.getListAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Prints each list item's toString.
            System.out.println(items.getItem(i));
        }
        View window = main.getWindow().getDecorView();
        // setupActivity has already laid out the window at 360x640dp; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if target is missing.
        File png = new File("target/main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to " + png.getPath());
    }

}

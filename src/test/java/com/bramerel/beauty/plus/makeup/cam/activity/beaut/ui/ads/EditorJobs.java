package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the picture, the editor opened on it as the home screen opens it, and taps. */
public final class EditorJobs {

    private EditorJobs() {
    }

    /** A w x h picture of one colour. */
    public static Bitmap picture(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The picture with the rectangle [left, right) x [top, bottom) painted in the colour. */
    public static Bitmap fill(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        for (int x = left; x < right; x++) for (int y = top; y < bottom; y++) bitmap.setPixel(x, y, color);
        return bitmap;
    }

    /** The picture written as the cache's photo.png. */
    public static File write(Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The editor started with the intent; the caller runs the looper. */
    public static EditActivity launch(Intent intent) {
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /** Starts the editor with the extras the home screen sends (ShareCameraActivity.openEditActivity). */
    public static EditActivity open(String path, boolean fromFile, int orientation, int request) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fromFile", fromFile);
        intent.putExtra("orientation", orientation);
        intent.putExtra("request", request);
        EditActivity activity = launch(intent);
        idle();
        return activity;
    }

    /** The picture written to a file and opened from it, unturned. */
    public static EditActivity open(Bitmap picture, int request) throws Exception {
        return open(write(picture).getPath(), true, 0, request);
    }

    /** The picture opened by a file: Uri as its path, without the other extras. */
    public static EditActivity openUri(Bitmap picture) throws Exception {
        EditActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("path", Uri.fromFile(write(picture)).toString()));
        idle();
        return activity;
    }

    /** Storage read and write granted, as the home screen asks for them. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Butter Knife lets one click through per frame, so the frame is run after each click. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The list laid out on a 1080 px wide screen and scrolled to the item. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.scrollToPosition(position);
        return list.findViewHolderForAdapterPosition(position);
    }

    public static void tap(RecyclerView list, int position) {
        click(holder(list, position).itemView);
    }

    /** The tools card from the menu's first item, then its tool. */
    public static void tools(EditActivity activity, int position) {
        tap(activity.menuRecycler, 0);
        tap(activity.toolsRecycler, position);
    }

    /** The menu item with this label. */
    public static void menu(EditActivity activity, int label) {
        int position = 0;
        while (!activity.menuItems.get(position).label.equals(activity.getString(label))) position++;
        tap(activity.menuRecycler, position);
    }

    public static Bitmap last(EditActivity activity) {
        return activity.historyBitmaps.get(activity.historyBitmaps.size() - 1);
    }

    /** The menu item at the position tapped; the fragment it shows under the tag. */
    @SuppressWarnings("unchecked")
    public static <T> T opened(EditActivity activity, int menuPosition, String tag) {
        tap(activity.menuRecycler, menuPosition);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** How many pixels of the picture differ from the colour. */
    public static int differing(Bitmap picture, int color) {
        int n = 0;
        for (int x = 0; x < picture.getWidth(); x++) for (int y = 0; y < picture.getHeight(); y++) if (picture.getPixel(x, y) != color) n++;
        return n;
    }

    /** A finger drag through picture points, mapped onto the view by the matrix it draws with. */
    public static void trace(View view, Matrix fit, float... xy) {
        fit.mapPoints(xy);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        idle();
    }

    /** Two fingers put down 200 px apart across (x, y) on the view, turned together by the degrees (counter-clockwise on the screen is positive, as RotationDetector counts), and lifted. */
    public static void turn(View view, float x, float y, float degrees) {
        double a = Math.toRadians(-degrees);
        float dx = (float) (100 * Math.cos(a)), dy = (float) (100 * Math.sin(a));
        float[][] fingers = {{x - 100, y}, {x - 100, y, x + 100, y}, {x - dx, y - dy, x + dx, y + dy}, {x - dx, y - dy, x + dx, y + dy}, {x - dx, y - dy}};
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            int n = fingers[i].length / 2;
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
            for (int p = 0; p < n; p++) {
                ids[p] = new MotionEvent.PointerProperties();
                ids[p].id = p;
                ids[p].toolType = MotionEvent.TOOL_TYPE_FINGER;
                at[p] = new MotionEvent.PointerCoords();
                at[p].x = fingers[i][2 * p];
                at[p].y = fingers[i][2 * p + 1];
                at[p].pressure = 1;
                at[p].size = 1;
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], n, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        }
        idle();
    }

    /** The first view of the type in the tree. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen the test's qualifiers give: 720 x 1280 px for @Config(qualifiers = "w360dp-h640dp-xhdpi"). */
    public static Rect screen(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /** The window's frame on the screen: measured, laid out and drawn, so a running scroll moves on. */
    public static Bitmap layOut(View window) {
        Rect screen = screen(window);
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.width(), screen.height());
        Bitmap shot = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        return shot;
    }

    /** The window's frame, written to target/screens/name.png. */
    public static Bitmap screen(Activity activity, String name) throws Exception {
        Bitmap shot = layOut(activity.getWindow().getDecorView());
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    /** Where the view lies in the laid-out window. */
    public static Rect onScreen(View view) {
        layOut(view.getRootView());
        return placed(view);
    }

    /** Where the view lies in its window as last laid out. */
    public static Rect placed(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A finger tap on the middle of the view, sent to the window as the screen sends it; the view must be shown on the screen. */
    public static void touch(View view) {
        Rect rect = onScreen(view);
        Assert.assertTrue(view + " at " + rect + " is not on the screen", view.isShown() && !rect.isEmpty() && screen(view).contains(rect));
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        idle();
    }

    /** The list scrolled to the item, which is then tapped on the screen. */
    public static void touch(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list.getRootView());
        touch(list.findViewHolderForAdapterPosition(position).itemView);
    }
}

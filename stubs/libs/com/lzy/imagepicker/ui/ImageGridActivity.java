// Stand-in for ImagePicker (com.lzy.imagepicker): its image grid screen, here a plain list of the
// device's images built in code.
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the images of MediaStore's external image table, newest first, one row per image
 * (thumbnail, name and size). Tapping a row returns that image: result
 * {@link ImagePicker#RESULT_CODE_ITEMS} with {@link ImagePicker#EXTRA_RESULT_ITEMS} holding an
 * ArrayList with the one ImageItem. Back returns RESULT_CANCELED without data.
 */
public class ImageGridActivity extends AppCompatActivity {

    private final List<ImageItem> images = new ArrayList<>();
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thumbSize = (int) (64 * getResources().getDisplayMetrics().density);
        // The images are read here at once, on the main thread, and read access is never asked
        // for, so without it the list simply stays empty; the library's own grid screen asks for
        // the storage permission when it lacks it and loads the images through a background
        // loader.
        loadImages();

        FrameLayout root = new FrameLayout(this);
        ListView listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("No images");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        listView.setAdapter(new ImageAdapter());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(images.get(position));
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        });
        setContentView(root);
    }

    /** Without read access to the images, or without a media provider, the list stays empty. */
    private void loadImages() {
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
        };
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || path.isEmpty()) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.path = path;
                item.name = cursor.getString(1);
                item.size = cursor.getLong(2);
                images.add(item);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(ImageGridActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = thumbSize / 8;
                row.setPadding(pad, pad, pad, pad);
                ImageView thumb = new ImageView(ImageGridActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                TextView name = new TextView(ImageGridActivity.this);
                name.setPadding(pad, 0, 0, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            ImageItem item = getItem(position);
            ImageView thumb = (ImageView) row.getChildAt(0);
            ((TextView) row.getChildAt(1)).setText(item.name + "\n" + Formatter.formatShortFileSize(ImageGridActivity.this, item.size));
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, item.path, thumb, thumbSize, thumbSize);
            } else {
                thumb.setImageDrawable(null);
            }
            return row;
        }
    }
}

/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: opens the platform's image picker (ACTION_GET_CONTENT) through a headless fragment and hands
 * (or, for createCamera, the camera app writing to a FileProvider file)
 * the picked image to the callback as a Photo; a cancelled pick goes to onCancel.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        // This stub ignores isShowCamera, useWidth and imageEngine and opens the system picker,
        // while the library opens its own album screen with its camera entry.
        return new AlbumBuilder(activity);
    }

    /** The camera: the picture is written to a file handed out through the given FileProvider authority. */
    public static AlbumBuilder createCamera(FragmentActivity activity, boolean useWidth) {
        AlbumBuilder builder = new AlbumBuilder(activity);
        builder.camera = true;
        return builder;
    }

    public static class AlbumBuilder {
        private static final String TAG = "EasyPhotos";
        private final FragmentActivity activity;
        private int count = 1;
        private String mime = "image/*";
        private boolean camera;
        private String authority;

        AlbumBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** Picks files of this type ("video", "image") instead of images. */
        public AlbumBuilder filter(String type) {
            this.mime = type + "/*";
            return this;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(SelectCallback callback) {
            PickFragment fragment = new PickFragment();
            fragment.callback = callback;
            fragment.count = count;
            fragment.mime = mime;
            fragment.camera = camera;
            fragment.authority = authority;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
    }

    /** The headless fragment that starts the picker and receives its answer. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST = 0x5e;
        SelectCallback callback;
        int count;
        String mime;
        boolean camera;
        String authority;
        private java.io.File shot;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (camera) {
                shot = new java.io.File(requireContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
                Uri out = androidx.core.content.FileProvider.getUriForFile(requireContext(), authority, shot);
                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, out)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mime)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST || callback == null) {
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            if (camera && resultCode == Activity.RESULT_OK && shot.exists()) {
                photos.add(new Photo(shot.getName(), Uri.fromFile(shot), shot.getPath(), "image/jpeg", shot.length()));
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && photos.size() < count; i++) {
                        photos.add(photo(data.getClipData().getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    photos.add(photo(data.getData()));
                }
            }
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                // isOriginal is always false in this stub, whereas the library reports whether the
                // user chose to send originals.
                callback.onResult(photos, false);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private Photo photo(Uri uri) {
            // Size is always 0 and path is the URI path in this stub, whereas the library's Photo
            // holds the file's real path and size.
            return new Photo(uri.getLastPathSegment(), uri, uri.getPath(), requireContext().getContentResolver().getType(uri), 0);
        }
    }
}

// Stand-in for the Matisse image picker (Matisse), which is not served here. A small working picker on
// the system's content picker: forResult opens the picker's own invisible screen (PickActivity), which
// starts Intent.ACTION_GET_CONTENT for the chosen MIME types (EXTRA_ALLOW_MULTIPLE when more than one
// may be picked) and applies the pick's filters to what came back: an item of another type, or one a
// filter gives an IncapableCause for, is dropped (the cause is shown as a toast), and at most
// maxSelectable items are kept. Only accepted items reach the caller, as RESULT_OK; a pick with none
// left answers RESULT_CANCELED, as the real picker never lets a refused item be chosen. obtainResult
// reads them. Counting, thumbnail scale, preview, image engine and theme belong to a picker screen of
// its own, which the system's replaces.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The pick whose result obtainResult filters: the last one started. */
    private static volatile Selection pending;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Selection choose(Set<MimeType> mimeTypes) {
        return new Selection(activity, mimeTypes);
    }

    public Selection choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new Selection(activity, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        return picked;
    }

    /** The items of {@code picked} that the last started pick accepts; the refusal, if any, as a toast. */
    private static List<Uri> accept(List<Uri> picked) {
        Selection selection = pending;
        if (selection == null) {
            return picked;
        }
        Context context = selection.context;
        List<Uri> accepted = new ArrayList<>();
        String refusal = null;
        for (Uri uri : picked) {
            if (accepted.size() >= selection.maxSelectable) {
                break;
            }
            Item item = itemOf(context.getContentResolver(), uri);
            if (item.mimeType == null || !selection.mimeTypes.contains(item.mimeType)) {
                continue;
            }
            IncapableCause cause = null;
            for (Filter filter : selection.filters) {
                cause = filter.filter(context, item);
                if (cause != null) {
                    break;
                }
            }
            if (cause != null) {
                refusal = cause.getMessage();
                continue;
            }
            accepted.add(uri);
        }
        if (refusal != null) {
            Toast.makeText(context, refusal, Toast.LENGTH_SHORT).show();
        }
        return accepted;
    }

    /** The picker's own screen: asks the system's picker and answers its caller with the accepted items. */
    public static final class PickActivity extends Activity {
        static final String EXTRA_PICK = "com.zhihu.matisse.extra.PICK";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(getIntent().getParcelableExtra(EXTRA_PICK), 1);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            List<Uri> accepted = resultCode == RESULT_OK && data != null ? accept(obtainResult(data)) : new ArrayList<>();
            if (accepted.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                ClipData clip = ClipData.newRawUri("", accepted.get(0));
                for (int i = 1; i < accepted.size(); i++) {
                    clip.addItem(new ClipData.Item(accepted.get(i)));
                }
                Intent answer = new Intent().setData(accepted.get(0)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                answer.setClipData(clip);
                setResult(RESULT_OK, answer);
            }
            finish();
        }
    }

    private static Item itemOf(ContentResolver resolver, Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        MimeType type = MimeType.of(resolver.getType(uri), extension);
        long size = -1;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            size = new File(uri.getPath()).length();
        } else {
            try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    size = cursor.getLong(0);
                }
            } catch (RuntimeException e) {
                size = -1;
            }
        }
        return new Item(uri, type, size);
    }

    public static final class Selection {
        private final Activity activity;
        final Context context;
        final Set<MimeType> mimeTypes;
        final List<Filter> filters = new ArrayList<>();
        int maxSelectable = 1;

        Selection(Activity activity, Set<MimeType> mimeTypes) {
            this.activity = activity;
            this.context = activity.getApplicationContext();
            this.mimeTypes = mimeTypes.isEmpty() ? EnumSet.noneOf(MimeType.class) : EnumSet.copyOf(mimeTypes);
        }

        public Selection countable(boolean countable) {
            return this;
        }

        public Selection maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public Selection thumbnailScale(float scale) {
            return this;
        }

        public Selection addFilter(Filter filter) {
            filters.add(filter);
            return this;
        }

        public Selection imageEngine(GlideEngine engine) {
            return this;
        }

        public Selection showPreview(boolean showPreview) {
            return this;
        }

        public Selection theme(int themeId) {
            return this;
        }

        public void forResult(int requestCode) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.mimeType;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            pending = this;
            activity.startActivityForResult(new Intent(activity, PickActivity.class).putExtra(PickActivity.EXTRA_PICK, intent), requestCode);
        }
    }
}

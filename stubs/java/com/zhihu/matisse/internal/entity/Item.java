// Stand-in for the Matisse image picker (Item), which is not served here: one picked item, with its
// type (null when not one of MimeType) and size in bytes (-1 when unknown).
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public final class Item {
    public final Uri contentUri;
    public final MimeType mimeType;
    public final long size;

    public Item(Uri contentUri, MimeType mimeType, long size) {
        this.contentUri = contentUri;
        this.mimeType = mimeType;
        this.size = size;
    }
}

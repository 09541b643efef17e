// Stand-in for the Matisse image picker (MimeType), which is not served here: the image types a pick
// may ask for, each with its MIME type and file extensions.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.List;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp");

    final String mimeType;
    private final List<String> extensions;

    MimeType(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        this.extensions = Arrays.asList(extensions);
    }

    /** The type named by a MIME type, else by a file extension; null when neither names one. */
    static MimeType of(String mimeType, String extension) {
        for (MimeType type : values()) {
            if (type.mimeType.equalsIgnoreCase(String.valueOf(mimeType))) {
                return type;
            }
        }
        for (MimeType type : values()) {
            if (extension != null && type.extensions.contains(extension.toLowerCase())) {
                return type;
            }
        }
        return null;
    }
}

// Stand-in for the Matisse image picker (Filter), which is not served here. A filter checks each
// picked item whose type is among its constraint types and gives an IncapableCause to refuse it.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        return item != null && item.mimeType != null && constraintTypes().contains(item.mimeType);
    }
}

// Stand-in for the Matisse image picker (IncapableCause), which is not served here: why a filter
// refused an item, shown to the user.
package com.zhihu.matisse.internal.entity;

public final class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

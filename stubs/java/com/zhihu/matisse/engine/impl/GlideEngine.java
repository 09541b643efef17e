// Stand-in for the Matisse image picker (GlideEngine), which is not served here. The system's content
// picker draws its own thumbnails, so this engine has nothing to load.
package com.zhihu.matisse.engine.impl;

public final class GlideEngine {
    public GlideEngine() {}
}

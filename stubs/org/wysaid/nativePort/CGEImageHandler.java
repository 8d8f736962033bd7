// Stand-in for CGE's org.wysaid.nativePort.CGEImageHandler: the native image handler, which does
// not exist here, so an ImageGLSurfaceView never holds one.
package org.wysaid.nativePort;

public class CGEImageHandler {
    public void release() {
    }
}

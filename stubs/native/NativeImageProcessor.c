/* Stand-in for the NativeImageProcessor native library that EditActivity loads: empty, so that System.loadLibrary succeeds. */

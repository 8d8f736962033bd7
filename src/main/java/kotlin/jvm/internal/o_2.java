package kotlin.jvm.internal;

import java.util.Objects;

public class o_2 {
    public static final p_2 a;
    /**
     * Shared zero-length array, so callers needing an empty result need not allocate one.
     */
    public static final kotlin.reflect.c_2[] b = new kotlin.reflect.c_2[0];

    static {
        // Uses the full reflection factory when it is on the classpath, otherwise the plain one
        p_2 factory = null;
        try {
            factory = (p_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException unused) {
        }
        // Any failure above leaves factory null, so a is never null after class initialization.
        a = factory != null ? factory : new p_2();
    }

    public static kotlin.reflect.c_2 a(Class cls) {
        Objects.requireNonNull(a);
        return new k_2(cls);
    }
}

// Stand-in for an internal type of the Kotlin runtime (kotlin.jvm.internal.k_2, the class reference); only the members the first commit's files name.
package kotlin.jvm.internal;

public class k_2 implements kotlin.reflect.c_2 {
    public k_2(Class jClass) {
    }
}

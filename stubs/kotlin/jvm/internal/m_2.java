// Stand-in for an internal type of the Kotlin runtime (kotlin.jvm.internal.m_2, a function object that reports its arity); only the members the first commit's files name.
package kotlin.jvm.internal;

public interface m_2 {
    int getArity();
}

// Stand-in for an internal type of the Kotlin runtime (kotlin.jvm.internal.p_2, the plain reflection factory); only the members the first commit's files name.
package kotlin.jvm.internal;

public class p_2 {
}

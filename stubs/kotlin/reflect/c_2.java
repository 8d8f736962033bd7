// Stand-in for an internal type of the Kotlin runtime (kotlin.reflect.c_2, the class reference type); only the members the first commit's files name.
package kotlin.reflect;

public interface c_2 {
}

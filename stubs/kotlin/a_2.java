// Stand-in for an internal type of the Kotlin runtime (kotlin.a_2, the marker of every function object); only the members the first commit's files name.
package kotlin;

public interface a_2 {
}

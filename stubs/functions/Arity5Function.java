// Stand-in for the Kotlin runtime's function type of arity 5 (kotlin.jvm.functions.Function5), as the first commit's files name it.
package functions;

public interface Arity5Function {
}

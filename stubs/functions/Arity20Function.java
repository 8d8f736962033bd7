// Stand-in for the Kotlin runtime's function type of arity 20 (kotlin.jvm.functions.Function20), as the first commit's files name it.
package functions;

public interface Arity20Function {
}

// Stand-in for the Kotlin runtime's function type of arity 8 (kotlin.jvm.functions.Function8), as the first commit's files name it.
package functions;

public interface Arity8Function {
}

// Stand-in for the Kotlin runtime's function type of arity 9 (kotlin.jvm.functions.Function9), as the first commit's files name it.
package functions;

public interface Arity9Function {
}

// Stand-in for the Kotlin runtime's function type of arity 12 (kotlin.jvm.functions.Function12), as the first commit's files name it.
package functions;

public interface Arity12Function {
}

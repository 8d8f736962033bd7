// Stand-in for the Kotlin runtime's function type of arity 7 (kotlin.jvm.functions.Function7), as the first commit's files name it.
package functions;

public interface Arity7Function {
}

// Stand-in for the maker's MWC engine: the kind of a service-worker file. Not the vendor's code.
package engine;

public enum CodeType {
    js,
    bytecode
}

package app.coroutine;

/** A drawing surface MapperFunction(1) narrows to; nothing in this code base makes one yet. */
public final class RasterCanvas {
}

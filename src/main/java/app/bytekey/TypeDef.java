package app.bytekey;

// The basic types of a heap dump, by type id, with their size in bytes (0: as long as an id).
public final class TypeDef {
    public static final TypeDef OBJECT = new TypeDef(2, 0);
    public static final TypeDef BOOLEAN = new TypeDef(4, 1);
    public static final TypeDef CHAR = new TypeDef(5, 2);
    public static final TypeDef FLOAT = new TypeDef(6, 4);
    public static final TypeDef DOUBLE = new TypeDef(7, 8);
    public static final TypeDef BYTE = new TypeDef(8, 1);
    public static final TypeDef SHORT = new TypeDef(9, 2);
    public static final TypeDef INT = new TypeDef(10, 4);
    public static final TypeDef LONG = new TypeDef(11, 8);
    private static final TypeDef[] ALL = {OBJECT, BOOLEAN, CHAR, FLOAT, DOUBLE, BYTE, SHORT, INT, LONG};

    public final int id;
    public final int size;

    private TypeDef(int id, int size) {
        this.id = id;
        this.size = size;
    }

    // The type with this id, or null.
    public static TypeDef find(int id) {
        for (TypeDef type : ALL) {
            if (type.id == id) return type;
        }
        return null;
    }
}

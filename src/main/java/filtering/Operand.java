package filtering;

public final class Operand {
    public final String value;

    private Operand(String value) {
        this.value = value;
    }

    public static Operand of(String value) {
        return new Operand(value);
    }
}

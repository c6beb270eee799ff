package filtering;

public enum Comparison {
    EQ
}

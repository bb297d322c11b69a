// Small working replacement for Glide's request priority under its shortened name.
package g.e.a;

public enum f_2 {
    IMMEDIATE,
    LOW
}

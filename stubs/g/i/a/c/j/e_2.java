// Stand-in for Google Maps' map-ready callback under its shortened name (a renderer, not served).
package g.i.a.c.j;

public interface e_2 {
    void a(c map);
}

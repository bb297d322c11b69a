// Small working replacement for Glide's request options under their shortened name.
package g.e.a.q;

import g.e.a.f_2;

public class h_2 {
    /** The video frame time in microseconds. */
    public long frame;

    public f_2 priority;

    /** Sets the video frame time. */
    public h_2 h(long frame) {
        this.frame = frame;
        return this;
    }

    /** Sets the priority. */
    public h_2 Q(f_2 priority) {
        this.priority = priority;
        return this;
    }
}

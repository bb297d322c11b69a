// Small working replacement for Glide's request options.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;

public class RequestOptions {
    /** The video frame time in microseconds. */
    public long frame;

    public Priority priority;

    /** Sets the video frame time. */
    public RequestOptions frame(long frame) {
        this.frame = frame;
        return this;
    }

    /** Sets the priority. */
    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }
}

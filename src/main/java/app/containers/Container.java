/*
 * Contract for named containers that are set up from an argument map.
 */
package app.containers;

import java.util.Map;

public interface Container {
    /**
     * 容器名称
     */
    String getName();

    /**
     * 初始化
     */
    void initialize(Map<String, Object> arguments);
}

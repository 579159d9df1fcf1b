/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these watermark fields.
 */
package com.brarevia.gradientbackgroundquote.models;

import lombok.Data;

@Data
public class WatermarkModel {
    public String name;
    public String path;
    public long date;
    public boolean isChecked;
}

/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for the quote fields.
 */
package com.brarevia.gradientbackgroundquote.models;

import lombok.Data;

@Data
public class QuoteModel {
    public boolean favorite;
    public int qid;
    public String quote,author,category,category2;
    public int lock;

}

/*
 * Empty class with no data; an instance conveys only its type.
 */
package com.renvato.telvavex.article.event;

public class ReadEvent {
}

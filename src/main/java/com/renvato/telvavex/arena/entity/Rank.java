/*
 * An empty type with no fields or methods.
 */
package com.renvato.telvavex.arena.entity;

public class Rank {
}

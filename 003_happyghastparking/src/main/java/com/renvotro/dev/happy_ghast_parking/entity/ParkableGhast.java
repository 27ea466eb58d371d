/*
 * Interface with a single boolean query for whether a ghast is parked.
 */
package com.renvotro.dev.happy_ghast_parking.entity;

public interface ParkableGhast {
    boolean isHappyGhastParked();
}

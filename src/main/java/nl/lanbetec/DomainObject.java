package nl.lanbetec;

/**
 * Common base of the domain objects that travel as the reading of a measurement (trips, mobility
 * profiles).
 */
public abstract class DomainObject extends Reading {

}

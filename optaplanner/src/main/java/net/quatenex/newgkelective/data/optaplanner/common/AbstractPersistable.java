package net.quatenex.newgkelective.data.optaplanner.common;

/**
 * Common base of the planning solutions and entities.
 */
public abstract class AbstractPersistable {

}

/*
 * Distinguishes two-course group nodes from three-course set nodes.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning3.domain7;

public enum GraphNodeType {
	GROUP2A,GROUP3A
}

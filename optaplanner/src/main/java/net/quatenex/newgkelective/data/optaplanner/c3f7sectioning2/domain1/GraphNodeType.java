/*
 * Tags a node as a two-course group or a three-course group; each node constructor sets its own
 * tag.
 */
package net.quatenex.newgkelective.data.optaplanner.c3f7sectioning2.domain1;

public enum GraphNodeType {
  GROUP2A, GROUP3A;
}

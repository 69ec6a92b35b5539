/*
 * Pairs a label with a Vector of elements as one serializable unit, printing them as {label, [a,
 * b]} through Vector's own toString.
 */
package com.brineza.models;

import java.io.Serializable;
import java.util.Vector;

public class NodeVO implements Serializable{

  public String label;
  public Vector elements;

  public NodeVO(String label, Vector elements){
    this.label = label;
    this.elements = elements;
  }

  public Vector getElements() {
    return elements;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public String toString() {
    return "{" + this.label + ", " + this.elements + "}";
  }
}

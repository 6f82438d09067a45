package com.instacart.design.icon;

/**
 * Type byte 16 marks XML resources. Resources.getXml returns an XmlResourceParser over this one.
 */
public final class R$xml {
  public static int ds_internal_generic_loading_scene = 0x7f160000;

  private R$xml() {
  }
}

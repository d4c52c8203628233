/*
 * Stand-in for the recyclerviewfastscroll library (com.futuremind.recyclerviewfastscroll), which no
 * registry here serves.
 */
package com.futuremind.recyclerviewfastscroll;

/**
 * Implemented by an adapter whose items belong to titled sections; the FastScroller shows the
 * title of the item under the dragged handle in its bubble.
 */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}

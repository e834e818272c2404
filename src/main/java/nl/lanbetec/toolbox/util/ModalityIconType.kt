/*
 * Lists three modality icon variants, told apart by a color suffix.
 */
package nl.lanbetec.toolbox.util

enum class ModalityIconType {
    CL_GROUP_GRAY,
    CL_GROUP_YELLOW,
    CL_GROUP_PURPLE
}

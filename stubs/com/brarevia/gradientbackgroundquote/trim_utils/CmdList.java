// Stand-in for the ffmpeg wrapper library's command list (the library is not served): the
// arguments of one ffmpeg call, program name first, run by EpEditor.execCmd.
package com.brarevia.gradientbackgroundquote.trim_utils;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {
}

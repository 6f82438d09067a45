// Stand-in for the bug-reporting SDK's orchestrator lambda: a step that its actions orchestrator
// runs. The code here names it as a type only.
package com.instabug.library.internal.orchestrator

interface OrchestratorLambda
